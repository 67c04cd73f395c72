/*
 * Signs a UTF-8 string with SHA1withRSA using a Base64-encoded PKCS#8 RSA private key and returns
 * the signature as Base64. The key factory comes from the provider named "BC". Any exception is
 * printed and the method returns null.
 */
package com.pritatec.shipper.pay;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA签名类
 * 
 */
public class RsaSigner {

    /**
     * 简单签名方法
     * 
     * @param content 签名内容 "key1="+val1+"&key2="+val2
     * @param privateKeyStr 签名私钥
     * @return 签名值
     */
	public static String sign(String content, String privateKeyStr) {
		String signature = null;
		try {
			// A key string that fails to decode makes decode return null, and the key spec
			// constructor then throws, which ends in the catch.
			byte[] bytes = Base64Util.decode(privateKeyStr);
			PKCS8EncodedKeySpec privPKCS8 = new PKCS8EncodedKeySpec(bytes);
			KeyFactory keyFac = KeyFactory.getInstance("RSA", "BC");

			PrivateKey priKey = keyFac.generatePrivate(privPKCS8);

			Signature signer = Signature.getInstance("SHA1WithRSA");
			signer.initSign(priKey);
			signer.update(content.getBytes("UTF-8"));

			byte[] signBytes = signer.sign();

			signature = Base64Util.encode(signBytes);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return signature;
	}
}
