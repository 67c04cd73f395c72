/*
 * Plain holder for one API outcome, filled by ApiRequest.handleResponse from the server's envelope
 * or by the request callbacks on network failure. status holds the server's string or a local
 * code: -1 for a missing envelope, -2 for a parse error, -999 for no response. code is the
 * server's integer code, and -3 or -4 causes a logout.
 */
package com.pritatec.shipper.frame.net;

public class ApiResult {
    private String description;
    private int numReturn;
    private String params;
    private String queryMethod;
    private String result;
    private String status;
    private int code;

    public String getResult() {
        return result;
    }

    public void setNumReturn(int numReturn) {
        this.numReturn = numReturn;
    }

    public void setResult(String result) {
        this.result = result;
    }

    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getDescription() {
        return description;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setQueryMethod(String queryMethod) {
        this.queryMethod = queryMethod;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
