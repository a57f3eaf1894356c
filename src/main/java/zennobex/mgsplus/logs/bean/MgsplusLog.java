package zennobex.mgsplus.logs.bean;

import zennobex.mgsplus.logs.model.Logs;
import zennobex.mgsplus.logs.util.DateUtil;

/**
 * 日志JAR包入口
 */
public class MgsplusLog {

	/***
	 * 添加日志
	 * @param log 日志信息
	 */
	public static void addLog(Logs log) {
		// A null log is dropped silently.
		if (null != log) {
			// Keeps a caller-supplied time; only a missing one is stamped with the current time.
			if (null == log.getLogTime()) {
				log.setLogTime(DateUtil.getCurrentTime());
			}
			putThreadPool(log);
		}
	}
	
	/***
	 * 添加日志
	 * @param userId 用户ID
	 * @param logLevel 日志级别(数字越大级别越高)
	 * @param catalog 目录(自定义)
	 * @param appCodename 应用名称
	 * @param handleCatalog 处理环节(自定义)
	 * @param logMsg 日志信息(存储简单不长的字符串)
	 */
	public static void addLog(Integer userId,Integer logLevel,String catalog,String appCodename,String handleCatalog,String logMsg){
		Logs log=new Logs();
		log.setUserId(userId);
		log.setLogLevel(logLevel);
		log.setCatalog(catalog);
		log.setAppCodename(appCodename);
		log.setHandleCatalog(handleCatalog);
		log.setLogMsg(logMsg);
		// Always stamps the current time and records success (0); the error message stays null.
		log.setLogTime(DateUtil.getCurrentTime());
		log.setSuccessFlag(0);
		putThreadPool(log);
	}
	
	/***
	 * 添加日志
	 * @param userId 用户ID
	 * @param logLevel 日志级别(数字越大级别越高)
	 * @param catalog 目录(自定义)
	 * @param appCodename 应用名称
	 * @param handleCatalog 处理环节(自定义)
	 * @param logMsg 日志信息(存储简单不长的字符串)
	 * @param successFlag 成功标记 (0:成功,1:失败)
	 * @param errorMsg 错误信息
	 */
	public static void addLog(Integer userId,Integer logLevel,String catalog,String appCodename,String handleCatalog,String logMsg,int successFlag,String errorMsg){
		Logs log=new Logs();
		log.setUserId(userId);
		log.setLogLevel(logLevel);
		log.setCatalog(catalog);
		log.setAppCodename(appCodename);
		log.setHandleCatalog(handleCatalog);
		log.setLogMsg(logMsg);
		log.setLogTime(DateUtil.getCurrentTime());
		log.setSuccessFlag(successFlag);
		log.setErrorMsg(errorMsg);
		putThreadPool(log);
	}
	
	/**
	 * Every overload ends here; any exception from the pool is swallowed so logging never fails
	 * the caller.
	 */
	private static void putThreadPool(Logs log) {
		ThreadPool instance = ThreadPool.getInstance();
		try {
			instance.add(log);
		} catch (Exception e) {}
	}
}
