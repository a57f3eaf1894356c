package zennobex.mgsplus.logs.util;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 常量
 */
public class Constants {

	//线程池 keepAliveTime 的时间单位
	public static final TimeUnit UNIT = TimeUnit.MILLISECONDS;

	/**
	 * 拒绝策略: AbortPolicy 抛出 RejectedExecutionException, ThreadPool.add 捕获后写入日志文件
	 */
	public static final RejectedExecutionHandler HANDLER_TYPE = new ThreadPoolExecutor.AbortPolicy();
}
