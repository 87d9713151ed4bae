/*
 * Gson model for a splash-screen JSON response. Gson fills each field from the key named in its
 * @SerializedName annotation, and the class has getters only.
 */
package org.obrodor.ThailandTourismMap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UmSplashScreen {

	@SerializedName("error")
	private String error;
	@SerializedName("result")
	private ArrayList<ResultObject> result;
	@SerializedName("lstResult")
	private LstResult listResult;

	public String getError() {
		return error;
	}

	/**
	 * Gson leaves this null when the response has no "result" key, so check for null before
	 * iterating.
	 */
	public ArrayList<ResultObject> getResult() {
		return result;
	}

	public LstResult getListResult() {
		return listResult;
	}

	/**
	 * One entry of "result"; every value is kept as the raw string sent, including UpdateDate.
	 */
	public class ResultObject {
		@SerializedName("Logo")
		private String logo;
		@SerializedName("Background")
		private String background;
		@SerializedName("UpdateBy")
		private String updateBy;
		@SerializedName("UpdateDate")
		private String updateDate;

		public String getLogo() {
			return logo;
		}

		public String getBackground() {
			return background;
		}

		public String getUpdateBy() {
			return updateBy;
		}

		public String getUpdateDate() {
			return updateDate;
		}
	}

}
