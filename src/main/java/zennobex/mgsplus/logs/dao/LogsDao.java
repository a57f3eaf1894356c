/*
 * Inserts one Logs record into the logs table, binding its fields to 21 placeholders in column
 * order; id is not written. Any SQLException reaches the caller, which is how ThreadLog and
 * LogQuery detect a failed save.
 */
package zennobex.mgsplus.logs.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Types;

import zennobex.mgsplus.logs.model.Logs;
import zennobex.mgsplus.logs.util.DBUtil;

public class LogsDao {

	/***
	 * 保存日志到logs表
	 */
	public static void save(Logs logs) throws SQLException{
		
		// Columns and placeholder indexes must stay in step: each getter below is bound at its
		// column's position, so adding a field means editing both.
		String sql = "INSERT INTO logs (user_id,log_level,catalog,app_codename,handle_catalog,log_msg,log_msg_ex1,log_msg_ex2,log_msg_ex3,"
				+ "log_msg_i,log_msg_i_ex1,log_msg_i_ex2,log_msg_i_ex3,"
				+ "log_msg_f,log_msg_f_ex1,log_msg_f_ex2,log_msg_f_ex3,log_msg_text,log_time,success_flag,error_msg) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
		// A connection is fetched from DBUtil by name on every call and closed in the outer
		// finally.
		Connection conn = DBUtil.getDBConn("java:comp/env/jdbc/Log");
		try {
			PreparedStatement pstmt = conn.prepareStatement(sql);
			// The inner finally closes the statement before the outer one closes the connection,
			// even when execute throws.
			try {
				// A null Integer (userId, logLevel, successFlag, ...) is inserted as NULL.
				pstmt.setObject(1, logs.getUserId(), Types.INTEGER);
				pstmt.setObject(2, logs.getLogLevel(), Types.INTEGER);
				pstmt.setString(3, logs.getCatalog());
				pstmt.setString(4, logs.getAppCodename());
				pstmt.setString(5, logs.getHandleCatalog());
				pstmt.setString(6, logs.getLogMsg());
				pstmt.setString(7, logs.getLogMsgEx1());
				pstmt.setString(8, logs.getLogMsgEx2());
				pstmt.setString(9, logs.getLogMsgEx3());
				// The four integer fields default to 0 only when the no-argument constructor is
				// used; the other constructors may leave them null (stored as NULL).
				pstmt.setObject(10, logs.getLogMsgI(), Types.INTEGER);
				pstmt.setObject(11, logs.getLogMsgIEx1(), Types.INTEGER);
				pstmt.setObject(12, logs.getLogMsgIEx2(), Types.INTEGER);
				pstmt.setObject(13, logs.getLogMsgIEx3(), Types.INTEGER);
				pstmt.setBigDecimal(14, logs.getLogMsgF());
				pstmt.setBigDecimal(15, logs.getLogMsgFEx1());
				pstmt.setBigDecimal(16, logs.getLogMsgFEx2());
				pstmt.setBigDecimal(17, logs.getLogMsgFEx3());
				pstmt.setString(18, logs.getLogMsgText());
				// logTime is bound as plain text exactly as the Logs holds it.
				pstmt.setString(19, logs.getLogTime());
				pstmt.setObject(20, logs.getSuccessFlag(), Types.INTEGER);
				pstmt.setString(21, logs.getErrorMsg());
				pstmt.execute();
			} finally {
				pstmt.close();
			}
		} finally {
			conn.close();
		}
	}

}
