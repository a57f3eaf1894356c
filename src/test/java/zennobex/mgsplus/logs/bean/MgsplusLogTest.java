/*
 * Tests that log entries given to MgsplusLog.addLog in each of its forms, and to a started
 * LogQuery, become rows in the logs table of an in-memory H2 database bound under
 * LogExample.JNDI_NAME, and that a failed insert lands in the error file instead. Inserts run on
 * other threads, so the tests poll for up to about 5 seconds (100 waits of 50 ms). The DataSource
 * is bound once for the class. failedInsertGoesToErrorFile rebinds it to a database without the
 * logs table and restores it in finally. Each test tells its rows apart by catalog and message.
 */
package zennobex.mgsplus.logs.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;

import zennobex.mgsplus.logs.model.Logs;
import zennobex.mgsplus.logs.util.DBUtil;

/**
 * Records log entries as a web app does: through MgsplusLog.addLog and the JNDI DataSource.
 */
public class MgsplusLogTest {

	@BeforeClass
	public static void bindDataSource() throws Exception {
		// All tests share one in-memory database, which DB_CLOSE_DELAY=-1 keeps alive between
		// connections.
		LogExample.bindDataSource(LogExample.DB_URL);
	}

	private static Logs newLogs(String catalog, String logMsg) {
		Logs log = new Logs();
		log.setUserId(5);
		log.setLogLevel(2);
		log.setCatalog(catalog);
		log.setAppCodename("app");
		log.setHandleCatalog("step");
		log.setLogMsg(logMsg);
		log.setSuccessFlag(0);
		return log;
	}

	/** user_id, log_level, app_codename, handle_catalog, log_time, success_flag, error_msg of the row with this message. */
	private static String row(String logMsg) throws Exception {
		Connection conn = DBUtil.getDBConn(LogExample.JNDI_NAME);
		try {
			PreparedStatement pstmt = conn.prepareStatement("SELECT user_id, log_level, app_codename, handle_catalog, log_time, success_flag, error_msg FROM logs WHERE log_msg = ?");
			pstmt.setString(1, logMsg);
			ResultSet rs = pstmt.executeQuery();
			assertTrue(logMsg, rs.next());
			StringBuffer sbf = new StringBuffer();
			// Joins the seven columns with "|"; a NULL column is appended as the text "null".
			for (int c = 1; c <= 7; c++) {
				sbf.append(rs.getString(c)).append(c < 7 ? "|" : "");
			}
			return sbf.toString();
		} finally {
			conn.close();
		}
	}

	@Test
	public void addLogStoresEachForm() throws Exception {
		Logs own = newLogs("forms", "own time");
		own.setLogTime("2020-01-02 03:04:05");
		MgsplusLog.addLog(own);
		MgsplusLog.addLog(newLogs("forms", "no time"));
		MgsplusLog.addLog(7, 4, "forms", "shop", "pay", "eight", 1, "refused");
		MgsplusLog.addLog(8, 3, "forms", "shop", "ship", "short");
		MgsplusLog.addLog(null, null, "forms", "shop", "ship", "no user");
		// A null entry is expected to add no row, so six calls should give five rows.
		MgsplusLog.addLog(null);
		assertEquals(5, LogExample.waitForRows("forms", 5));

		// Matches the yyyy-MM-dd HH:mm:ss form expected for entries given no time of their own.
		String now = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}";
		assertEquals("5|2|app|step|2020-01-02 03:04:05|0|null", row("own time"));
		String noTime = row("no time");
		assertTrue(noTime, noTime.matches("5\\|2\\|app\\|step\\|" + now + "\\|0\\|null"));
		String eight = row("eight");
		assertTrue(eight, eight.matches("7\\|4\\|shop\\|pay\\|" + now + "\\|1\\|refused"));
		String shortForm = row("short");
		assertTrue(shortForm, shortForm.matches("8\\|3\\|shop\\|ship\\|" + now + "\\|0\\|null"));
		String noUser = row("no user");
		// The null user id and level are expected to be stored as SQL NULL.
		assertTrue(noUser, noUser.matches("null\\|null\\|shop\\|ship\\|" + now + "\\|0\\|null"));
	}

	@Test
	public void failedInsertGoesToErrorFile() throws Exception {
		// The timestamp makes the message unique, since the error file outlives the run and may
		// hold earlier lines.
		String msg = "lost " + System.currentTimeMillis();
		// A database without the logs table: the insert fails.
		LogExample.bindDataSource("jdbc:h2:mem:nologs;MODE=MySQL");
		String line = null;
		try {
			MgsplusLog.addLog(9, 1, "lost", "app", "step", msg);
			File file = new File(LogExample.ERROR_FILE);
			for (int i = 0; i < 100 && line == null; i++) {
				Thread.sleep(50);
				// The file may not exist before the first failure, so an empty list stands in
				// until it does.
				for (String l : file.exists() ? Files.readAllLines(file.toPath(), StandardCharsets.UTF_8) : Collections.<String>emptyList()) {
					if (l.contains(msg)) {
						line = l;
					}
				}
			}
		} finally {
			LogExample.bindDataSource(LogExample.DB_URL);
		}
		assertNotNull("no line in " + LogExample.ERROR_FILE, line);
		String[] fields = line.split("\t");
		assertEquals(msg, fields[5]);
		assertEquals("1", fields[19]);
		// The restored database must have no row for this catalog.
		assertEquals(0, LogExample.countRows("lost"));
	}

	@Test
	public void logQueryInsertsItsQueue() throws Exception {
		LogQuery logQuery = new LogQuery();
		logQuery.start();
		logQuery.add(newLogs("queue", "first"));
		logQuery.add(newLogs("queue", "second"));
		assertEquals(2, LogExample.waitForRows("queue", 2));
	}
}
