// Stand-in for the repackaged httpmime class internal.org.apache.http.entity.mime.MultipartEntity: hands on to httpmime 4.5.
package internal.org.apache.http.entity.mime;

public class MultipartEntity extends org.apache.http.entity.mime.MultipartEntity {

	public MultipartEntity() {
		super();
	}
}
