package zennobex.mgsplus.logs.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil {

	/***
	 * 当前时间
	 * @return yyyy-MM-dd HH:mm:ss 格式的字符串, 存入 logs.log_time
	 */
	public static String getCurrentTime() {
		// SimpleDateFormat is not thread-safe, so each call makes its own.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
