package zennobex.mgsplus.logs.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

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

	private static void waitForRows(String catalog, int rows) throws Exception {
		for (int i = 0; i < 100 && LogExample.countRows(catalog) < rows; i++) {
			Thread.sleep(50);
		}
		assertEquals(rows, LogExample.countRows(catalog));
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
		MgsplusLog.addLog(null);
		waitForRows("forms", 4);

		String now = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}";
		assertEquals("5|2|app|step|2020-01-02 03:04:05|0|null", row("own time"));
		assertTrue(row("no time"), row("no time").matches("5\\|2\\|app\\|step\\|" + now + "\\|0\\|null"));
		assertTrue(row("eight"), row("eight").matches("7\\|4\\|shop\\|pay\\|" + now + "\\|1\\|refused"));
		assertTrue(row("short"), row("short").matches("8\\|3\\|shop\\|ship\\|" + now + "\\|0\\|null"));
	}
}
