/*
 * Runs one database save as a ThreadPoolExecutor task; if LogsDao.save throws, the record is
 * marked failed and appended to error.txt instead.
 */
package zennobex.mgsplus.logs.bean;

import java.io.Serializable;

import zennobex.mgsplus.logs.dao.LogsDao;
import zennobex.mgsplus.logs.model.Logs;

import org.apache.log4j.Logger;

/***
 * 线程任务，操作数据库
 */
public class ThreadLog implements Runnable, Serializable {

	private static final long serialVersionUID = 0L;
	
	private Logs log;  
	
	private static Logger logger = Logger.getLogger(ThreadLog.class);
	
	public ThreadLog(Logs log) {
		this.log = log;
	}

	@Override
	public void run() {
		try{
			//日志插入
			LogsDao.save(log);
		} catch (Exception e) {
			// Set first so the error.txt line shows 1; errorMsg is left unchanged.
			log.setSuccessFlag(1);
			MgsplusLogFile.writeLog(log);
			logger.error(e);
			e.printStackTrace();
		}finally {
			log = null;
		}
	}

}
