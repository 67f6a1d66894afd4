/*
 * Defines the app's code tables: message, course, download, point and question types, display
 * modes, authentication modes and server response codes, plus a word list for filtering text. Most
 * codes are short strings and must be compared as strings; the rest are ints.
 */
package train.sr.android.Constant;

public class SysType {
    /**
     * Message type codes are compared as two-character strings such as "01", not as numbers.
     */
    public static final String MSGREDTYPE_01="01";//广播消息
    public static final String MSGREDTYPE_10="10";//培训提醒
    public static final String MSGREDTYPE_20="20";//消息

    /**
     * 课程进度状态
     */
    public static final String COURSESTUTAS_10="10";//已购买
    /**
     * Course progress codes step from purchased 10 to learning 20, cached 25 and completed 30.
     */
    public static final String COURSESTUTAS_20="20";//学习中
    public static final String COURSESTUTAS_25="25";//已缓存
    public static final String COURSESTUTAS_30="30";//已完成

    /**
     * 下载状态
     */
    public static final int DOWNLOADSTUTAS_0=0;
    /**
     * Download states run 0 to 3; failure uses DOWNLOADSTUTAS_ERROR, -1, outside that range.
     */
    public static final int DOWNLOADSTUTAS_1=1;
    public static final int DOWNLOADSTUTAS_2=2;
    public static final int DOWNLOADSTUTAS_3=3;

    /**
     * 知识点状态
     */
    public static final String KPOINTSTATE_10="10";
    /**
     * Point states share the string values 10, 20 and 30 with the course codes, so the field they
     * come from decides their meaning.
     */
    public static final String KPOINTSTATE_20="20";
    public static final String KPOINTSTATE_30="30";


    public static final String QUESTIONTYPE_0="0";//单选
    public static final String QUESTIONTYPE_1="1";//多选
    public static final String QUESTIONTYPE_2="2";//判断
    public static final String QUESTIONTYPE_3="3";//填空
    public static final String QUESTIONTYPE_4="4";//简答

    public static final int SHOWCLASSTYPE_0=0;//精品课程
    public static final int SHOWCLASSTYPE_1=1;//在线课程
    public static final int SHOWCLASSTYPE_2=2;//我的课程

    /**
     * Senders and receivers of download progress broadcasts must use this exact action string to
     * reach each other.
     */
    public static final String DOWNLOADBROADCASACTION="train.sr.android.updateDownloadProgress";//下载状态发送广播

    public static final int DOWNLOADSTUTAS_ERROR=-1;//下载失败
    public static final int NEXT_POSITIVES_TATUS=1;
    public static final String REQUEST_REQ_TYPE="0";

    public static final String AUTHENTICATION_10="10";//未开启
    public static final String AUTHENTICATION_20="20";//开启

    public static final String OPENTYPE_10="10";//公网
    public static final String OPENTYPE_20="20";//内网

    public static final String RELATIONTYPE_1="1";//学习卡片
    public static final String RELATIONTYPE_2="2";//课程


    public static final String ISMUST_10="10";//必修
    public static final String ISMUST_20="20";//选修

    public static final int PAPERISCOMPLETE_0=0;//未做试卷
    public static final int PAPERISCOMPLETE_1=1;//已做试卷

    public static final int ISCOMMENT_0=0;//未评论
    public static final int ISCOMMENT_1=1;//已评论

    public static final int CAMERA_AFTER=1;//仅后置摄像头


    public static final int  NO_INTENT_TYPE_NO_INTENT=0;//无意图
    public static final int  NO_INTENT_TYPE_ERROR=1;

    /**
     * Zero-based, so the first adapter slot is 0 and the second is 1.
     */
    public static final int  ADAPTER_POSITION_ONE=0;
    public static final int  ADAPTER_POSITION_TWO=1;

    public static final int AUTHENTICATE_LIVENESS=0;//活体
    public static final int AUTHENTICATE_SPECIAL=1;//特殊
    public static final int AUTHENTICATE_DECISION=2;


    /**
     * Authentication results are signed strings: 0 passes, -1 selects the decision mode, positive
     * values count normal failures and negative values count strict ones.
     */
    public static final String RESPONSE_AUTHENTICATE_SUCCESS="0" ;//验证通过
    public static final String RESPONSE_AUTHENTICATE_DECISION="-1" ;//视频翻转20秒模式自由检测
    public static final String RESPONSE_AUTHENTICATE_FAIL_ONE="1" ;//验证不通过1次
    public static final String RESPONSE_AUTHENTICATE_FAIL_TWO="2" ;//验证不通过2次
    public static final String RESPONSE_AUTHENTICATE_FAIL_MIN_TWO="-2" ;//严格验证不通过2次
    public static final String RESPONSE_AUTHENTICATE_FAIL_MIN_THREE="-3" ;//严格验证不通过3次

    public static final String PERSON_MODEL="PERSON_MODEL";

    /**
     * Filter words range from single characters to phrases and list simplified and traditional
     * forms, and both letter cases of sm, as separate entries.
     */
    public static final String[] BADWODR={"冰毒","冰火毒","冰淫传","操了嫂","操了嫂子", "城管灭","充气娃","催眠水","催情粉","催情药",
        "催情藥","打飞机","大鸡巴","大雞巴","大奶子","贪官","滚","大肉棒","党","邓爷爷","电鸡","东京热","東京熱","小姐","独立台湾","台湾独立","港独","香港独立","独立香港","法伦功","法车仑","法轮","防电子眼","防身药水","仿真枪","仿真证","假证","锦涛","裸","迷藥","毛泽东","习近平","江泽民","胡锦涛","温家宝","胡锦涛","李克强","平近","xjp","太子","明泽","操","草","擦","插","成人","sb","逼","煞笔"
                ,"刹笔","傻比","沙比","我日","我操","我草","尼玛","逼","卧艹","卧槽","菊花","爆你菊" ,"妈","大爷","贱","死","奸","淫","sm","SM","我干","干你","干死"};
}
