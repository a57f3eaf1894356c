package zennobex.mgsplus.logs.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import zennobex.mgsplus.logs.dao.LogsDao;
import zennobex.mgsplus.logs.model.Logs;

import org.apache.log4j.Logger;

/* 
 * 日志队列
 */
public class LogQuery extends Thread {
	private static Logger logger = Logger.getLogger(LogQuery.class);
	private List<Logs> logs;
	
	public LogQuery(){
		// add runs on the caller's thread while run() removes on this one, so the list is synchronized.
		logs = Collections.synchronizedList(new ArrayList<Logs>());
	}
	
	@Override
	public void run() {
		Logs log = null;
		// Polls forever: an empty queue costs a 5 ms sleep per pass, and the outer catch keeps one
		// bad entry from ending the thread.
		while (true) {
 			try {
				if (logs.size() > 0) {
					//取队列中第一条
					log = logs.remove(0);
					try {
						//日志插入
						LogsDao.save(log);
					} catch (Exception e) {
						// A failed insert is marked 1 (failure) and appended to the error file so
						// the entry is not lost.
						log.setSuccessFlag(1);
						log.setErrorMsg(log.getErrorMsg());
						MgsplusLogFile.writeLog(log);
						logger.error(e);
					}
				} else{
					sleep(5);
				}
			} catch (Exception e) {
				logger.error(e);
			}
		}
	}
	
	/**
	 * 向队列中添加日志
     * @param log
     */
	public void add(Logs log) {
		// ThreadPool.init only starts its LogQuery; nothing in this library calls add.
		logs.add(log);
	}
	
}
