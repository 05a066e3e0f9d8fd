/*
 * Static helpers that make HTTP calls through two stacks. The synchronous get, download and post
 * methods build an HttpClient request and pass it to executeWithRetry. That method picks a client
 * by URL scheme, repeats the attempt while the client's retry handler allows it, and returns an
 * HttpResult that the caller must release. postTextAndFile sends a multipart form on its own
 * short-lived client and returns the body text. getDatafromNet and upload go through xUtils
 * asynchronously; getDatafromNet uses the shared static instance and changes its settings on every
 * call.
 */
package cn.evtevel.footballbrother.http;

import cn.evtevel.footballbrother.utils.LogUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

public class HttpHelper {
	public static HttpUtils http = new HttpUtils();
	
	/**
	 * Runs the request and retries on any exception for as long as the client's retry handler
	 * agrees. A failure that is not already an IOException is wrapped as one because that is the type
	 * the handler accepts. Returns null once the handler declines, and the caller must release any returned
	 * result.
	 */
	private static HttpResult executeWithRetry(String url, HttpRequestBase request) {
		boolean https = url.startsWith("https://");
		HttpClient httpClient = HttpClientFactory.getHttpClient(https);
		// One context serves every attempt, so the retry handler sees what the last attempt
		// recorded, such as whether the request was sent.
		HttpContext context = new SyncBasicHttpContext(new BasicHttpContext());

		// A client that is not an AbstractHttpClient makes this cast throw ClassCastException
		// outside the loop.
		HttpRequestRetryHandler retryHandler = ((AbstractHttpClient) httpClient).getHttpRequestRetryHandler();
		int retry = 0;
		boolean retryRequest = true;
		while (retryRequest) {
			try {
				HttpResponse response = ((AbstractHttpClient) httpClient).execute(request, context);
				// A null response repeats the attempt at once, without counting it or asking the
				// handler.
				if (response == null) {
					continue;
				}
				return new HttpResult(response, httpClient, request);
			} catch (Exception e) {
				LogUtils.v("-----测试---------");
				IOException cause = (e instanceof IOException) ? (IOException) e : new IOException(e.getMessage());
				// The count rises before the handler is asked, so the first failure passes 1. With
				// HttpRetryHandler and maxRetries 3, failures 1 to 3 may retry and the fourth
				// stops, which allows at most four attempts.
				retry++;
				retryRequest = retryHandler.retryRequest(cause, retry, context);
				LogUtils.e(e);
			}
		}
		return null;
	}
	
	

	/**
	 * 下载
	 * @param url
	 */
	public static HttpResult download(String url) {
		// Identical to get apart from the name.
		HttpGet request = new HttpGet(url);
		return executeWithRetry(url, request);
	}
	
	public static HttpResult get(String url) {
		HttpGet request = new HttpGet(url);
		return executeWithRetry(url, request);
	}
	
	/** 
     * xUtils获取网络数据 
     * @param url 
     * @param params 
     * @param callBack 
     */  
    public static void getDatafromNet(String url, RequestParams params,  
            RequestCallBack<String> callBack) {  
        
    	
    	// http starts out non-null, so a new instance with a 120000 ms timeout is made only after
    	// something has set the field to null.
    	if (http == null) {
			 http = new HttpUtils(120000);
		}
    	
        //设置当前请求的缓存时间  
        http.configCurrentHttpCacheExpiry(3000);  
        //设置请求线程队列数  
        http.configRequestThreadPoolSize(10);  
        // xUtils always receives a params object, so a null argument becomes an empty POST body.
        if (params == null) {
			params = new RequestParams();
		}
        // Returns at once; callBack runs later with either the response string or the failure.
        http.send(HttpRequest.HttpMethod.POST, url, params, callBack);  
    } 
	
	public static HttpResult post(String url, List<BasicNameValuePair> nameValuePairs) {
		HttpPost request = new HttpPost(url);
		// With null pairs the POST is sent without a body.
		if (nameValuePairs!=null) {
			try {
				// Form-encodes the pairs as UTF-8; if that encoding were refused, the POST would
				// still be sent, without a body.
				request.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return executeWithRetry(url, request);
	}
	
	public static String postTextAndFile(String url, Map<String, String> params, File file) {
		LogUtils.v("----请求-----"+url+params);
		HttpPost httpPost = new HttpPost(url);
		// A fresh client per call bypasses HttpClientFactory and the retry loop; it is shut down
		// in the finally block.
		HttpClient httpClient = new DefaultHttpClient();
		//设置上传文件和输入框中的内容
		MultipartEntity entity = new MultipartEntity();
		if (params != null && !params.isEmpty()) {
			for (Entry<String,String> entry : params.entrySet()) {//添加非文件参数
				try {
					// Null or blank values are left out entirely; other values are sent untrimmed,
					// so " a " goes out as " a ".
					if (entry.getValue()!=null && entry.getValue().trim().length()>0) {
						entity.addPart(entry.getKey(), new StringBody(entry.getValue(), Charset.forName(HTTP.UTF_8)));
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		if (file!=null && file.exists()) {
			// The file goes under the field name "file" only if it exists; otherwise the form
			// carries only its text parts.
			entity.addPart("file", new FileBody(file));
		}
		httpPost.setEntity(entity);
		HttpResponse httpResponse = null;
		try {
			httpResponse = httpClient.execute(httpPost);
			// Only status 200 yields a body; any other status, a missing entity or a caught
			// exception returns null.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {//获取结果
				HttpEntity resEntity = httpResponse.getEntity();
				if (resEntity != null) {
					// The body is read in full before the finally block shuts the connection
					// manager down.
					String result = stream2String(resEntity.getContent());
					return result;
				}
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
		return null;
	}
	
	
	/**将输入流转化为String型
	 * @param stream
	 */
	public static String stream2String(InputStream stream){
		// Reads to the end of the stream in 1024-byte chunks and decodes with the platform default
		// charset, not a charset from the response. The stream is left open, and an IOException
		// yields null.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		byte[] buf = new byte[1024];
		int ch = -1;
		try {
			while((ch = stream.read(buf)) != -1){
				byteArrayOutputStream.write(buf, 0 , ch);
			}
			// Logs the whole body, however large.
			LogUtils.v(new String(byteArrayOutputStream.toByteArray()));
			return new String(byteArrayOutputStream.toByteArray());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 上传文件
	 * 
	 * @param file
	 *            文件路径
	 * @param url
	 *            服务器地址
	 */
	public static void upload(String file, String url) {
		RequestParams params = new RequestParams();
		// The path is not checked for existence here; xUtils sends the file under the field name
		// "file".
		params.addBodyParameter("file", new File(file)); // post方式上传文件

		// A new xUtils instance per call, so settings made on the shared http do not apply to this
		// upload.
		HttpUtils http = new HttpUtils();
		// EmptyRequestCallBack drops both success and failure, so the caller cannot learn the
		// outcome.
		http.send(HttpMethod.POST, url, params, new EmptyRequestCallBack());
	}
	
	
}
