package library.tools.retrofit_Http.download.downLoadListener;

//下载过程的回调，非抽象方法可按需重写
public abstract class HttpDownOnNextListener<T> {

	//开始下载
	public abstract void onStart();

	//完成下载
	public abstract void onComplete();

	//下载进度更新
	public abstract void updateProgress(long readLength, long countLength);

	//成功后的回调
	public abstract void onNext(T t);


	//暂停下载
	public void onPuase() {

	}

	//停止下载
	public void onStop() {

	}

	//失败或错误后的回调
	public void onError(Throwable e) {

	}
}
