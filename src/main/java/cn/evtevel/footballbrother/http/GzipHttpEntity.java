/*
 * Wraps an HTTP entity so that reading its content goes through gzip decompression.
 */
package cn.evtevel.footballbrother.http;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

class GzipHttpEntity extends HttpEntityWrapper {

	public GzipHttpEntity(HttpEntity wrappedEntity) {
		super(wrappedEntity);
	}

	@Override
	public InputStream getContent() throws IOException {
		return new GZIPInputStream(wrappedEntity.getContent());
	}

	@Override
	public long getContentLength() {
		// The decompressed size cannot be known in advance, so -1 reports an unknown length
		// instead of the compressed size.
		return -1;
	}
}
