/*
 * Builds the handler function that RxJava's retryWhen expects. Each upstream error is paired with
 * an attempt number. Connection and timeout errors are answered with a timer, which makes the
 * source resubscribe after a delay that grows linearly. Any other error, or any error once the
 * attempts are used up, is passed on and ends the stream.
 */
package library.tools.retrofit_Http.exception;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class RetryWhenNetworkException implements Function<Observable<? extends Throwable>, Observable<?>> {

	// 要重试的次数
	private int count = 3;
	// 重试的延时，以毫秒为单位
	private long delay = 3000;
	// 延时叠加时间，以毫秒为单位
	private long increaseDelay = 3000;

	public RetryWhenNetworkException() {
	}

	/**
	 * @param count 重试次数
	 * @param delay 延迟
	 */
	public RetryWhenNetworkException(int count, long delay) {
		this.count = count;
		this.delay = delay;
	}

	/**
	 * @param count         重试次数
	 * @param delay         延迟
	 * @param increaseDelay 叠加延迟
	 */
	public RetryWhenNetworkException(int count, long delay, long increaseDelay) {
		this.count = count;
		this.delay = delay;
		this.increaseDelay = increaseDelay;
	}

	@Override
	public Observable<?> apply(Observable<? extends Throwable> attempts) {
		// The range supplies count + 1 indices, so the last pairing exists only to pass the final
		// error on, not to retry.
		return attempts.zipWith(Observable.range(1, count + 1), new BiFunction<Throwable, Integer, Wrapper>() {
			@Override
			public Wrapper apply(Throwable throwable, Integer integer){
				return new Wrapper(throwable, integer);
			}
		}).flatMap(new Function<Wrapper, Observable<?>>() {
			@Override
			public Observable<?> apply(Wrapper wrapper){
				// The index must stay below count + 1, so at most count retries happen; with count
				// 0 the first error goes straight through.
				if ((wrapper.throwable instanceof ConnectException
						|| wrapper.throwable instanceof SocketTimeoutException
						|| wrapper.throwable instanceof TimeoutException)
						&& wrapper.index < count + 1) {
					// With the defaults (3, 3000, 3000), the waits are 3000, 6000 and 9000 ms for
					// attempts 1 to 3, and the fourth error is emitted.
					return Observable.timer(delay + (wrapper.index - 1) * increaseDelay, TimeUnit.MILLISECONDS);
				}
				return Observable.error(wrapper.throwable);
			}
		});
	}

	private class Wrapper {
		private int index;
		private Throwable throwable;

		public Wrapper(Throwable throwable, int index) {
			this.index = index;
			this.throwable = throwable;
		}
	}
}
