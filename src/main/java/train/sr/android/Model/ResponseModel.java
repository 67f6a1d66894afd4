/*
 * Four public String fields with no accessors, all null on a new object.
 */
package train.sr.android.Model;

/**
 * 服务器返回信息model
 */
public class ResponseModel
{
    public ResponseModel() {
        retval  = null;
    }

    public String ret;
    //返回码

    public String retmsg;

    public String retitle;

    public String retval;

}
