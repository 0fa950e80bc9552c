/*
 * RxJava observer for API responses, which routes each result to one of two callback kinds: a
 * loading view or a dialog holder. onNext parses the raw response, with a Class when one was given
 * and otherwise with a Type. It handles session-expiry cases by clearing the stored login and
 * opening the login screen, then dispatches success or failure by status code. Transport errors
 * reach onError, which reports them through the same callback. Every onNext path ends the loading
 * state in its finally block.
 */
package library.tools.retrofit_Http.httpTools;

import android.content.Intent;
import android.text.TextUtils;

import com.prisatix.smallcollege.frame.view.activity.LoginActivity;

import io.reactivex.observers.DisposableObserver;

import java.lang.reflect.Type;

import library.model.ApiResponse;
import library.tools.ToastUtil;
import library.tools.manager.AppManager;
import library.tools.manager.SpManager;
import library.view.dialog.BaseLoadingView;
import library.view.dialog.DialogHolder;

import retrofit2.HttpException;

public class HttpSubscriber extends DisposableObserver<ApiResponse> {

	private BaseLoadingView iCallBack;

	private DialogHolder iCallBackPro;
	/**
	 * Exactly one of clazz and type is set by each constructor; onNext falls back to type when
	 * clazz is null.
	 */
	private Class clazz;
	private Type type;
	private long startTime;

	private String url;

	private long startLoginTime;

	public HttpSubscriber(BaseLoadingView listener, Class clz, String url) {
		this.iCallBack = listener;
		this.clazz = clz;
		this.url = url;
	}

	public HttpSubscriber(BaseLoadingView listener, Type type, String url) {
		this.iCallBack = listener;
		this.type = type;
		this.url = url;
	}

	public HttpSubscriber(DialogHolder listener, Class clz) {
		this.iCallBackPro = listener;
		this.clazz = clz;
	}


	/**
	 * An HttpException reports its HTTP status and message; any other throwable is reported as
	 * -540 with its own message.
	 */
	@Override
	public void onError(Throwable e) {
		e.printStackTrace();
		if (null != iCallBack) {
			iCallBack.destroy();
			if (e instanceof HttpException) {
				HttpException httpException = (HttpException) e;
				iCallBack.onError(httpException.code(), httpException.message());
			} else {
				iCallBack.onError(-540, e.getMessage());
			}
		} else if (null != iCallBackPro) {
			iCallBackPro.destroy();
			if (e instanceof HttpException) {
				HttpException httpException = (HttpException) e;
				iCallBackPro.onError(httpException.code(), httpException.message());
			} else {
				iCallBackPro.onError(-540, e.getMessage());
			}
			iCallBackPro.destroy();
		}
		long time = System.currentTimeMillis();
		// onComplete is empty, so this call has no effect.
		onComplete();
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void onNext(ApiResponse gsonStr) {
		// Stays null only if parsing threw, which is how the catch block tells a parse failure
		// apart from a failing callback.
		ApiResponse response = null;
		try {
			if (null == clazz) {
				response = HttpDataTools.getResponseData(gsonStr, type);
			} else {
				response = HttpDataTools.getResponseData(gsonStr, clazz);
			}

			// This server message forces a re-login at once, unless the current activity's class
			// name already contains LoginActivity; no status handling follows.
			if (TextUtils.equals(response.getDevMessage(), "公共用户信息异常.") && !AppManager.getAppManager().currentActivity().getClass().getSimpleName().contains("LoginActivity")) {
				if ((System.currentTimeMillis() - startTime) / 1000 > 5) {
					startLoginTime = System.currentTimeMillis();
				}
				SpManager.clearLoginInfo();
				AppManager.getAppManager().currentActivity().startActivity(new Intent(AppManager.getAppManager().currentActivity(), LoginActivity.class));
				return;
			}

			switch (response.getStatus()) {
				case 200:
					// The callback gets the unparsed gsonStr rather than the parsed response; when
					// iCallBack is null, iCallBackPro must be non-null or this throws.
					if (null == iCallBack)
						iCallBackPro.onResult(gsonStr);
					else
						iCallBack.onResult(gsonStr);

					break;
				// On the login screen the message is only toasted (skipped for one specific token
				// text), so the user is not sent to login again. Elsewhere, the stored login is
				// cleared and the login screen opens from the toast callback.
				case 401:// 非法授权操作，重新登录
					if (AppManager.getAppManager().currentActivity().getClass().getSimpleName().contains("LoginActivity"))//登录页面
					{//登录例外报错处理
						if (TextUtils.equals("无效的token", response.getMessage())) {
							return;
						}
						ToastUtil.showLong(response.getMessage());
						return;
					}
					SpManager.clearLoginInfo();
					ToastUtil.showToastCallBack("当前账户已过期/在别处登录，请重新登录", 2, new ToastUtil.ItoastCallBack() {
						@Override
						public void doCallBack() {

							SpManager.clearLoginInfo();
							AppManager.getAppManager().currentActivity().startActivity(new Intent(AppManager.getAppManager().currentActivity(), LoginActivity.class));
						}


					});
					break;

				// Follows the same flow as 401, but uses the server message when one is present.
				case 620:// token 过期或失效
					// No message (null or empty): the default text.
					String msg = response.getMessage();
					if (TextUtils.isEmpty(msg)) {
						msg = "当前账户已过期/在别处登录，请重新登录";
					} else {
						msg = response.getMessage();
					}
					if (AppManager.getAppManager().currentActivity().getClass().getSimpleName().contains("LoginActivity"))//登录页面
					{
						ToastUtil.showShort(msg);
						return;
					}
					SpManager.clearLoginInfo();
					ToastUtil.showToastCallBack(msg, 2, new ToastUtil.ItoastCallBack() {
						@Override
						public void doCallBack() {

							SpManager.clearLoginInfo();
							AppManager.getAppManager().currentActivity().startActivity(new Intent(AppManager.getAppManager().currentActivity(), LoginActivity.class));
						}
					});
					break;
				// Any other status is passed with the server's message to whichever callback
				// exists.
				default:
					if (null == iCallBack)
						iCallBackPro.onError(response.getStatus(), response.getMessage());
					else
						iCallBack.onError(response.getStatus(), response.getMessage());
					break;
			}
		} catch (Exception e) {
			// 解析失败交由 onError 回调；回调自身的异常忽略。加载状态在 finally 中统一结束
			if (response == null) {
				onError(e);
			}
		} finally {
			// Runs on every path, including the early returns above, so the loading view or dialog
			// is always dismissed after a response.
			if (null != iCallBack) {
				iCallBack.destroy();
			} else if (null != iCallBackPro) {
				iCallBackPro.destroy();
			}
		}

	}

}
