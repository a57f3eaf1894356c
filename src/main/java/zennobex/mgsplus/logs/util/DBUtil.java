package zennobex.mgsplus.logs.util;

import java.sql.Connection;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * 数据库连接
 */
public class DBUtil {

	/***
	 * 从容器的 JNDI 数据源取一个新连接
	 * @param jndiName 数据源名称, 如 java:comp/env/jdbc/Log
	 */
	public static Connection getDBConn(String jndiName) throws SQLException {
		DataSource ds;
		try {
			// Each call looks the name up again, so a DataSource rebound under the same name takes
			// effect on the next call.
			ds = (DataSource) new InitialContext().lookup(jndiName);
		} catch (NamingException e) {
			// A missing DataSource fails like a refused insert, so the entry goes to the error file.
			throw new SQLException("DataSource not found: " + jndiName, e);
		}
		// The caller owns the new connection and must close it.
		return ds.getConnection();
	}
}
