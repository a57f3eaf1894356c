package zennobex.mgsplus.logs.bean;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;

import org.h2.jdbcx.JdbcDataSource;

import zennobex.mgsplus.logs.util.DBUtil;

/**
 * 示例: 做容器的那部分 (H2 数据源绑定到 java:comp/env/jdbc/Log, Tomcat 的 JNDI),
 * 每个命令行参数记一条日志, 然后打印 logs 表.
 */
public class LogExample {

	public static final String JNDI_NAME = "java:comp/env/jdbc/Log";
	//内存数据库, 连接时由 logs.sql 建表
	public static final String DB_URL = "jdbc:h2:mem:log;MODE=MySQL;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:logs.sql'";

	/**
	 * A relative path, resolved against the working directory.
	 */
	public static final String ERROR_FILE = "target/web app/logs/error.txt";

	/**
	 * Binds (or rebinds) an H2 DataSource on the given URL under JNDI_NAME, as the container would.
	 */
	public static void bindDataSource(String url) throws NamingException {
		// The test classes sit in target/web app/WEB-INF/classes; the deployer makes the error file's folder.
		new File(ERROR_FILE).getParentFile().mkdirs();
		// These must be set before any InitialContext is made. They give a java: namespace outside
		// a container.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.apache.naming.java.javaURLContextFactory");
		System.setProperty(Context.URL_PKG_PREFIXES, "org.apache.naming");
		InitialContext ic = new InitialContext();
		try {
			// Each level must exist before binding beneath it. On a repeat call the first create
			// throws, which skips the rest; those levels already exist.
			ic.createSubcontext("java:");
			ic.createSubcontext("java:comp");
			ic.createSubcontext("java:comp/env");
			ic.createSubcontext("java:comp/env/jdbc");
		} catch (NameAlreadyBoundException e) {
			// Bound by an earlier call.
		}
		JdbcDataSource ds = new JdbcDataSource();
		ds.setURL(url);
		// rebind, not bind, so a later call replaces the DataSource. The tests switch to a
		// database without the logs table and back.
		ic.rebind(JNDI_NAME, ds);
	}

	/**
	 * Number of rows in logs with the given catalog, read through the library's own DBUtil.
	 */
	public static int countRows(String catalog) throws SQLException {
		Connection conn = DBUtil.getDBConn(JNDI_NAME);
		try {
			PreparedStatement pstmt = conn.prepareStatement("SELECT COUNT(*) FROM logs WHERE catalog = ?");
			pstmt.setString(1, catalog);
			ResultSet rs = pstmt.executeQuery();
			// COUNT(*) always yields exactly one row.
			rs.next();
			return rs.getInt(1);
		} finally {
			conn.close();
		}
	}

	/**
	 * 等待日志线程写入, 最多 5 秒; 返回该目录的行数
	 */
	public static int waitForRows(String catalog, int rows) throws Exception {
		// 100 checks, 50 ms apart, for about 5 seconds. The count may still fall short of rows, so
		// callers assert the returned value.
		for (int i = 0; i < 100 && countRows(catalog) < rows; i++) {
			Thread.sleep(50);
		}
		return countRows(catalog);
	}

	public static void main(String[] args) throws Exception {
		bindDataSource(DB_URL);
		for (String msg : args) {
			MgsplusLog.addLog(1, 1, "example", "LogExample", "main", msg);
		}
		// The result is not checked; the table prints whatever rows arrived.
		waitForRows("example", args.length);
		Connection conn = DBUtil.getDBConn(JNDI_NAME);
		try {
			ResultSet rs = conn.createStatement().executeQuery("SELECT * FROM logs ORDER BY id");
			ResultSetMetaData meta = rs.getMetaData();
			int columns = meta.getColumnCount();
			while (rs.next()) {
				StringBuffer sbf = new StringBuffer();
				for (int c = 1; c <= columns; c++) {
					// Columns are separated by two spaces, with none after the last.
					sbf.append(meta.getColumnLabel(c).toLowerCase()).append('=').append(rs.getString(c)).append(c < columns ? "  " : "");
				}
				System.out.println(sbf);
			}
		} finally {
			conn.close();
		}
		// The pool's and LogQuery's threads never stop, as in a web app, so end the JVM here.
		System.exit(0);
	}
}
