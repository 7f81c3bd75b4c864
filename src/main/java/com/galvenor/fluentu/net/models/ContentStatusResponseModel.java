/*
 * Success flag plus the status of each content item under actions.
 */
package com.galvenor.fluentu.net.models;

import java.util.List;

public class ContentStatusResponseModel {

	public boolean success;
	public List<ContentStatusModel> actions;
}
