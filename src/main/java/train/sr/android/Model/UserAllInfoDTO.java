/*
 * Response object extending ResponseBase that carries a total lesson count, a picture URL and a
 * nested UserAllInfo record.
 */
package train.sr.android.Model;

public class UserAllInfoDTO extends ResponseBase {
	private String allLessonNum;
	private String picUrl;
	
	private UserAllInfo info;

	public String getAllLessonNum() {
		return allLessonNum;
	}

	public void setAllLessonNum(String allLessonNum) {
		this.allLessonNum = allLessonNum;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setPicUrl(String picUrl) {
		// Normalises input, so null becomes "" and " a.png " becomes "a.png". getPicUrl returns
		// null only if this setter was never called.
		this.picUrl = picUrl == null ? "" : picUrl.trim();
	}

	public UserAllInfo getInfo() {
		return info;
	}

	public void setInfo(UserAllInfo info) {
		this.info = info;
	}
}
