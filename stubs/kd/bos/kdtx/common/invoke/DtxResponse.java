// Stand-in for the Kingdee platform.
package kd.bos.kdtx.common.invoke;

public class DtxResponse {
}
