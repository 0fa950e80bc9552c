/*
 * Single-method callback type that receives a byte count, a total and a finished flag.
 */
package library.tools.retrofit_Http.download.downLoadListener;

//下载进度回调：已读取长度、总长度以及是否下载完毕
public interface DownloadProgressListener {

	void update(long downloadCount, long totalCount, boolean done);
}
