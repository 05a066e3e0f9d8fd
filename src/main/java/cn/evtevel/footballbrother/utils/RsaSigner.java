/*
 * Signs a string with RSA. sign decodes a Base64 PKCS#8 private key, signs the UTF-8 bytes of
 * content with SHA1WithRSA, and returns the signature Base64-encoded, using Base64Codec both ways.
 */
package cn.evtevel.footballbrother.utils;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * RSA签名工具类
 */
public class RsaSigner {

	private static final String keyAlgorithm = "RSA";
	private static final String signatureAlgorithm = "SHA1WithRSA";
	private static final String charset = "UTF-8";
	
	/** 
	 * 签名
	 * @param content
	 * 			需要签名的内容
	 * @param privateKey
	 * 			私钥
	 * @return
	 * 		签名后的数据
	 */
    public static String sign(String content, String privateKey) {
       try {
           PKCS8EncodedKeySpec priPKCS8 = new PKCS8EncodedKeySpec( Base64Codec.decode(privateKey) ); 
           KeyFactory keyf = KeyFactory.getInstance(keyAlgorithm);
           PrivateKey priKey = keyf.generatePrivate(priPKCS8);
           
           Signature signature = Signature.getInstance(signatureAlgorithm);
           signature.initSign(priKey);
           signature.update( content.getBytes(charset) );
           byte[] signed = signature.sign();
           
           return Base64Codec.encode(signed);
       }
       catch (Exception e) {
           e.printStackTrace();
       }
       
       // Reached only after a step above threw, such as a malformed key or an unsupported charset.
       // The trace is printed and callers get null rather than an exception.
       return null;
   }
}
