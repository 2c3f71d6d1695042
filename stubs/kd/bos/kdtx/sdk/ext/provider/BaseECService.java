// Stand-in for the Kingdee platform.
package kd.bos.kdtx.sdk.ext.provider;

import kd.bos.kdtx.common.invoke.DtxResponse;

public abstract class BaseECService {
	protected abstract DtxResponse doExecute(Object param, Object lastReturn) throws Exception;
}
