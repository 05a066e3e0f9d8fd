// Stand-in for the repackaged httpmime class internal.org.apache.http.entity.mime.content.FileBody: hands on to httpmime 4.5.
package internal.org.apache.http.entity.mime.content;

import java.io.File;

public class FileBody extends org.apache.http.entity.mime.content.FileBody {

	public FileBody(File file) {
		super(file);
	}
}
