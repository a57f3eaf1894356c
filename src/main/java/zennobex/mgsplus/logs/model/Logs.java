/*
 * Holds one log record as a mutable bean whose fields mirror the columns of the logs table.
 * MgsplusLog fills it, ThreadPool hands it to a ThreadLog task, and LogsDao.save binds its getters
 * to the insert in field order. When saving or queueing fails, the error paths set successFlag and
 * write toString() to error.txt.
 */
package zennobex.mgsplus.logs.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class Logs implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive, so 0 unless set; neither LogsDao.save nor toString uses it.
	 */
	private int id;
	private Integer userId;
	private Integer logLevel;
	private String catalog;
	private String appCodename;
	private String handleCatalog;
	private String logMsg;
	/**
	 * Three spare text columns, log_msg_ex1 to log_msg_ex3; the field-taking addLog overloads
	 * never fill them, so callers set them on their own Logs before MgsplusLog.addLog(Logs).
	 */
	private String logMsgEx1;
	private String logMsgEx2;
	private String logMsgEx3;
	/**
	 * Integer extras bound to log_msg_i and log_msg_i_ex1 to log_msg_i_ex3 as parameters 10 to 13.
	 */
	private Integer logMsgI;
	private Integer logMsgIEx1;
	private Integer logMsgIEx2;
	private Integer logMsgIEx3;
	/**
	 * Decimal extras for log_msg_f and its three ex columns, bound with setBigDecimal as
	 * parameters 14 to 17; every constructor but the full one leaves them null.
	 */
	private BigDecimal logMsgF;
	private BigDecimal logMsgFEx1;
	private BigDecimal logMsgFEx2;
	private BigDecimal logMsgFEx3;
	private String logMsgText;
	/**
	 * Kept as text; MgsplusLog.addLog(Logs) fills it from DateUtil only when it is null, while the
	 * other addLog overloads always overwrite it.
	 */
	private String logTime;
	/**
	 * 0 means success and 1 failure; failure paths set 1, the short addLog overload sets 0, and a
	 * caller's own Logs must set it before addLog.
	 */
	private Integer successFlag;
	/**
	 * On a rejected pool submit ThreadPool replaces it with the old value, then "&&" and a
	 * pool-full note, so a null value becomes the prefix null in the stored text.
	 */
	private String errorMsg;

	/**
	 * Zeros the integer extras; the string, decimal and flag fields stay null.
	 */
	public Logs() {
		logMsgI = 0;
		logMsgIEx1 = 0;
		logMsgIEx2 = 0;
		logMsgIEx3 = 0;
	}

	/**
	 * Leaves every other field null, including the integer extras, which LogsDao.save stores as NULL.
	 */
	public Logs(int id) {
		this.id = id;
	}

	/**
	 * Copies every argument as given with no defaults, so unlike the no-argument constructor a
	 * null integer extra stays null; id is set but not stored by LogsDao.save.
	 */
	public Logs(int id, Integer userId, Integer logLevel, String catalog,
			String appCodename, String handleCatalog, String logMsg,
			String logMsgEx1, String logMsgEx2, String logMsgEx3,
			Integer logMsgI, Integer logMsgIEx1, Integer logMsgIEx2,
			Integer logMsgIEx3, BigDecimal logMsgF, BigDecimal logMsgFEx1,
			BigDecimal logMsgFEx2, BigDecimal logMsgFEx3, String logMsgText,
			String logTime, Integer successFlag, String errorMsg) {
		this.id = id;
		this.userId = userId;
		this.logLevel = logLevel;
		this.catalog = catalog;
		this.appCodename = appCodename;
		this.handleCatalog = handleCatalog;
		this.logMsg = logMsg;
		this.logMsgEx1 = logMsgEx1;
		this.logMsgEx2 = logMsgEx2;
		this.logMsgEx3 = logMsgEx3;
		this.logMsgI = logMsgI;
		this.logMsgIEx1 = logMsgIEx1;
		this.logMsgIEx2 = logMsgIEx2;
		this.logMsgIEx3 = logMsgIEx3;
		this.logMsgF = logMsgF;
		this.logMsgFEx1 = logMsgFEx1;
		this.logMsgFEx2 = logMsgFEx2;
		this.logMsgFEx3 = logMsgFEx3;
		this.logMsgText = logMsgText;
		this.logTime = logTime;
		this.successFlag = successFlag;
		this.errorMsg = errorMsg;
	}

	public int getId() {
		return this.id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Integer getUserId() {
		return this.userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public Integer getLogLevel() {
		return this.logLevel;
	}

	public void setLogLevel(Integer logLevel) {
		this.logLevel = logLevel;
	}

	public String getCatalog() {
		return this.catalog;
	}

	public void setCatalog(String catalog) {
		this.catalog = catalog;
	}

	public String getAppCodename() {
		return this.appCodename;
	}

	public void setAppCodename(String appCodename) {
		this.appCodename = appCodename;
	}

	public String getHandleCatalog() {
		return this.handleCatalog;
	}

	public void setHandleCatalog(String handleCatalog) {
		this.handleCatalog = handleCatalog;
	}

	public String getLogMsg() {
		return this.logMsg;
	}

	public void setLogMsg(String logMsg) {
		this.logMsg = logMsg;
	}

	public String getLogMsgEx1() {
		return this.logMsgEx1;
	}

	public void setLogMsgEx1(String logMsgEx1) {
		this.logMsgEx1 = logMsgEx1;
	}

	public String getLogMsgEx2() {
		return this.logMsgEx2;
	}

	public void setLogMsgEx2(String logMsgEx2) {
		this.logMsgEx2 = logMsgEx2;
	}

	public String getLogMsgEx3() {
		return this.logMsgEx3;
	}

	public void setLogMsgEx3(String logMsgEx3) {
		this.logMsgEx3 = logMsgEx3;
	}

	public Integer getLogMsgI() {
		return this.logMsgI;
	}

	public void setLogMsgI(Integer logMsgI) {
		this.logMsgI = logMsgI;
	}

	public Integer getLogMsgIEx1() {
		return this.logMsgIEx1;
	}

	public void setLogMsgIEx1(Integer logMsgIEx1) {
		this.logMsgIEx1 = logMsgIEx1;
	}

	public Integer getLogMsgIEx2() {
		return this.logMsgIEx2;
	}

	public void setLogMsgIEx2(Integer logMsgIEx2) {
		this.logMsgIEx2 = logMsgIEx2;
	}

	public Integer getLogMsgIEx3() {
		return this.logMsgIEx3;
	}

	public void setLogMsgIEx3(Integer logMsgIEx3) {
		this.logMsgIEx3 = logMsgIEx3;
	}

	public BigDecimal getLogMsgF() {
		return this.logMsgF;
	}

	public void setLogMsgF(BigDecimal logMsgF) {
		this.logMsgF = logMsgF;
	}

	public BigDecimal getLogMsgFEx1() {
		return this.logMsgFEx1;
	}

	public void setLogMsgFEx1(BigDecimal logMsgFEx1) {
		this.logMsgFEx1 = logMsgFEx1;
	}

	public BigDecimal getLogMsgFEx2() {
		return this.logMsgFEx2;
	}

	public void setLogMsgFEx2(BigDecimal logMsgFEx2) {
		this.logMsgFEx2 = logMsgFEx2;
	}

	public BigDecimal getLogMsgFEx3() {
		return this.logMsgFEx3;
	}

	public void setLogMsgFEx3(BigDecimal logMsgFEx3) {
		this.logMsgFEx3 = logMsgFEx3;
	}

	public String getLogMsgText() {
		return this.logMsgText;
	}

	public void setLogMsgText(String logMsgText) {
		this.logMsgText = logMsgText;
	}

	public String getLogTime() {
		return this.logTime;
	}

	public void setLogTime(String logTime) {
		this.logTime = logTime;
	}

	public Integer getSuccessFlag() {
		return this.successFlag;
	}

	public void setSuccessFlag(Integer successFlag) {
		this.successFlag = successFlag;
	}

	public String getErrorMsg() {
		return this.errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	
	/**
	 * Renders the record as the single line appended to error.txt: the 21 fields after id in
	 * insert-column order, each followed by a tab, with null fields printed as the word null.
	 */
	@Override
	public String toString() {
		StringBuffer sbf = new StringBuffer();
		// For example, userId 5 with every other field null gives 5, a tab, then null and a tab
		// for each later field, ending in a tab after errorMsg.
		sbf.append(userId).append("\t");
		sbf.append(logLevel).append("\t");
		sbf.append(catalog).append("\t");
		sbf.append(appCodename).append("\t");
		sbf.append(handleCatalog).append("\t");
		sbf.append(logMsg).append("\t");
		sbf.append(logMsgEx1).append("\t");
		sbf.append(logMsgEx2).append("\t");
		sbf.append(logMsgEx3).append("\t");
		sbf.append(logMsgI).append("\t");
		sbf.append(logMsgIEx1).append("\t");
		sbf.append(logMsgIEx2).append("\t");
		sbf.append(logMsgIEx3).append("\t");
		sbf.append(logMsgF).append("\t");
		sbf.append(logMsgFEx1).append("\t");
		sbf.append(logMsgFEx2).append("\t");
		sbf.append(logMsgFEx3).append("\t");
		sbf.append(logMsgText).append("\t");
		sbf.append(logTime).append("\t");
		sbf.append(successFlag).append("\t");
		sbf.append(errorMsg).append("\t");
		return sbf.toString();
	}
	

}
