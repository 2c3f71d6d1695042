/*
 * Exercises the masterfile services end to end against the scm database. It covers creating and
 * duplicate numbers, moving status by action, checking and running bill audits, linking workbench
 * results to a log, and the log upgrade plugin.
 */
package kd.scmc.upm.mservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.exception.KDBizException;
import kd.bos.kdtx.common.CommonParam;
import kd.bos.service.upgrade.IUpgradeService;
import kd.scmc.upm.mservice.api.UpmBillValidateService;
import kd.scmc.upm.mservice.api.UpmMasterfileService;
import kd.scmc.upm.servicehelper.ServiceFactory;

public class UpmServicesTest {
	private final UpmMasterfileService service = ServiceFactory.getService(UpmMasterfileService.class);

	static {
		// Runs once for the class, so every test shares these rows, and each test therefore
		// creates its own numbers. Action 20 moves A to B with no bill binding, while action 30 is
		// bound to bill audit and moves A to C.
		exec("INSERT INTO T_UPM_ACTION VALUES (20,NULL,NULL,'A','B'),(30,'bill','audit','A','C');"
				+ "INSERT INTO T_UPM_WB_EXELOG VALUES (1,11),(2,12); CREATE TABLE T_BILL (FID BIGINT, FMASTERFILE BIGINT)");
	}

	private static void exec(String sql) {
		// Passing one empty parameter array runs the statement once.
		DB.executeBatch(DBRoute.of("scm"), sql, Collections.singletonList(new Object[0]));
	}

	private static Object query(String sql) {
		// Callers alias the wanted value as v, and only the first row is read.
		return DB.queryDataSet("", DBRoute.of("scm"), sql).iterator().next().get("v");
	}

	private static Object status(Object id) {
		return query("SELECT FSTATUS v FROM T_UPM_MASTERFILE WHERE FID=" + id);
	}

	private static List<Map<String, Object>> ope(String key, Object value) {
		return Collections.singletonList(Collections.singletonMap(key, value));
	}

	private Object create(String number) {
		// If the create fails, "ids" is absent and this throws.
		return ((List<?>) service.create("upm_masterfile", 1L, ope("number", number)).get("ids")).get(0);
	}

	@Test(expected = KDBizException.class)
	public void unknownServiceIsRefused() {
		ServiceFactory.getService("NoSuchService");
	}

	@Test
	public void upgradeLinksEachLogOnce() {
		// The second run must add nothing, leaving one link per log row, each with FBASEDATAID
		// equal to FID plus 10 as in the inserted logs.
		for (int run = 0; run < 2; run++) {
			((IUpgradeService) ServiceFactory.getService("UpmMasterFileLogUpgradePlugin"))
					.beforeExecuteSqlWithResult(null, null, null, null);
		}
		assertEquals(2L, query("SELECT COUNT(*) v FROM T_UPM_WB_EXELOGFILE WHERE FBASEDATAID=FID+10"));
	}

	@Test
	public void createSavesOnlyNewNumbers() {
		// createValid only checks, so the following create of C1 still succeeds, and creating C1 a
		// second time then fails.
		service.createValid("upm_masterfile", 1L, ope("number", "C1"));
		assertEquals("A", status(create("C1")));
		assertEquals(false, service.create("upm_masterfile", 1L, ope("number", "C1")).get("success"));
	}

	@Test
	public void handleActionMovesFromSourceStatus() {
		Object id = create("H1");
		service.handleAction("upm_masterfile", 20L, ope("id", id));
		assertEquals("B", status(id));
		// The masterfile is now in B rather than the action's source status A.
		assertEquals(false, service.handleAction("upm_masterfile", 20L, ope("id", id)).get("success"));
	}

	@Test
	public void billOperationChecksAndMovesMasterfiles() {
		Object id = create("B1");
		exec("INSERT INTO T_BILL VALUES (1," + id + "),(2,0),(3," + id + ")");
		// Bill 2 points at masterfile 0, which has no row in status A, so only bill 2 fails.
		assertEquals(Collections.singleton(2L), ServiceFactory.getService(UpmBillValidateService.class)
				.validBills("bill", "audit", Arrays.asList(1L, 2L)).keySet());
		CommonParam param = new CommonParam();
		param.put("formid", "bill");
		param.put("operate", "audit");
		param.put("billIds", Arrays.asList(1L, 3L));
		// Bills 1 and 3 share one masterfile. Bill 1 moves it to C, then bill 3 throws, and the
		// status stays C.
		assertThrows(KDBizException.class, () -> ((UpmBillOperateServiceImpl) ServiceFactory
				.getService("UpmBillOperateService")).doExecute(param, null));
		assertEquals("C", status(id));
	}

	@Test
	public void workbenchActionLinksMasterfilesToLog() throws Exception {
		CommonParam param = new CommonParam();
		param.put("actionId", 20L);
		param.put("exeLogId", 400L);
		param.put("params", Arrays.asList(new Object[]{create("W1")}, new Object[]{create("W2")}));
		((UpmMasterAcitionServiceImpl) ServiceFactory.getService("UpmMasterAcitionService")).doExecute(param, null);
		assertEquals(2L, query("SELECT COUNT(*) v FROM T_UPM_WB_EXELOGFILE l JOIN T_UPM_MASTERFILE m"
				+ " ON m.FID=l.FBASEDATAID WHERE l.FID=400 AND m.FSTATUS='B'"));
	}
}
