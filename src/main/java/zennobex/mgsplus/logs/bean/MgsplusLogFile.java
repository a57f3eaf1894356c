/*
 * Appends a failed log record's toString line to logs/error.txt when saving or queueing it fails;
 * being static synchronized, concurrent callers write whole records one at a time.
 */
package zennobex.mgsplus.logs.bean;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import zennobex.mgsplus.logs.model.Logs;

import org.apache.log4j.Logger;

/**
 * 日志文件
 */
public class MgsplusLogFile {
	private static final Logger logger = Logger.getLogger(MgsplusLogFile.class);   
	
	/***
	 * 记录日志到日志文件
	 * @param log 日志信息
	 */
	public static synchronized void writeLog(Logs log){
        FileOutputStream fops = null;  
        String path = null;  
        Writer out = null;
        
        try {
        	// Cuts the last 16 characters from the classpath root path and appends logs/error.txt;
        	// a 40-character root keeps its first 24.
        	path = MgsplusLogFile.class.getResource("/").toURI().getPath(); 
        	path=path.substring(0, path.length()-16);
        	path = path+"logs" + "/" + "error.txt";
        	// The true argument opens the file in append mode, and the leading CRLF separates
        	// records.
        	fops = new FileOutputStream(path,true);  
        	out = new OutputStreamWriter(fops,"UTF-8");
        	out.write("\r\n");   
        	out.write(log.toString());  
        } catch (Exception e) {
        	logger.error(log, e);
        } finally {
        	try {
        		if(out!=null) out.close();  
        		if(fops!=null) fops.close();
        	} catch (IOException e) {
        		logger.error(log, e);
        	}  
        }
    }

}
