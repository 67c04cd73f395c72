// Stand-in for the Baidu map SDK (com.baidu.mapapi): what every search answers, with its error state.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO { NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, AMBIGUOUS_ROURE_ADDR, ST_EN_TOO_NEAR }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
