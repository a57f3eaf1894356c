package zennobex.mgsplus.logs.bean;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import zennobex.mgsplus.logs.model.Logs;
import zennobex.mgsplus.logs.util.Constants;

import org.apache.log4j.Logger;

/* 
 * 线程池
 */
public class ThreadPool {
	private static final Logger logger = Logger.getLogger(ThreadPool.class);
	
	//日志处理队列
	private LogQuery logQuery; 
	//唯一实例
	private static ThreadPool instance;
	//线程队列
	private ThreadPoolExecutor threadPool;
	
	/**
	 * Each construction builds its own executor and starts a new LogQuery thread; getInstance
	 * reuses one.
	 */
	public ThreadPool() {
		init();
	}
	
	private void init() {
		/**
		 * 初始化线程池
		 * ThreadPoolExecutor(
		 * int corePoolSize, 线程池维护的线程数量
		 * int maximumPoolSize,
		 * long keepAliveTime, 线程空闲时等待新任务的最长时间
		 * TimeUnit unit, keepAliveTime参数的时间单位,纳秒 TimeUnit.NANOSECONDS,微秒 TimeUnit.MICROSECONDS,毫秒 TimeUnit.MILLISECONDS,秒 TimeUnit.SECONDS
		 * BlockingQueue<Runnable> workQueue, 任务队列
		 * RejectedExecutionHandler handler 拒绝策略 AbortPolicy 丢弃任务并抛出RejectedExecutionException异常，DiscardPolicy 丢弃任务，但是不抛出异常。，DiscardOldestPolicy 丢弃队列最前面的任务，然后执行当前任务。 
		 */
		threadPool = new ThreadPoolExecutor(50, 200, 0L, Constants.UNIT, new ArrayBlockingQueue<Runnable>(10000), Constants.HANDLER_TYPE);
		logQuery = new LogQuery();
		//线程开启,处理插入动作
		logQuery.start();
	}
	
	/** 
     * 获取唯一实例
     * @return 
     */
	public static synchronized ThreadPool	getInstance(){
		// Lazy creation under the class lock, so concurrent first callers share one pool.
		if(instance == null) {
			instance = new ThreadPool();
		}
		return instance;
	}

	//线程池维护线程队列插入数据库
	public void add(Logs log) {
		try {
			// Each entry becomes its own ThreadLog task.
			threadPool.execute(new ThreadLog(log));
		} catch (RejectedExecutionException e) {
			log.setSuccessFlag(1);
			// Appends the pool-full reason to any existing message; a null message becomes
			// "null&&..." by string concatenation.
			log.setErrorMsg(log.getErrorMsg()+"&&"+"线程池已满");
			//记录失败原因
			logger.error(e);
			e.printStackTrace();
			System.out.println(">>>>from ThreadPool");
			System.out.println("CorePoolSize="+threadPool.getCorePoolSize());
			System.out.println("LargestPoolSize="+threadPool.getLargestPoolSize());
			System.out.println("MaximumPoolSize="+threadPool.getMaximumPoolSize());
			System.out.println("PoolSize="+threadPool.getPoolSize());
			System.out.println("CompletedTaskCount="+threadPool.getCompletedTaskCount());
			System.out.println("ActiveCount="+threadPool.getActiveCount());
			System.out.println("ActiveCount="+threadPool.getCompletedTaskCount());
	    	// A rejected entry goes straight to the error file instead of the database.
	    	MgsplusLogFile.writeLog(log);
		}
	}
	
	
}
