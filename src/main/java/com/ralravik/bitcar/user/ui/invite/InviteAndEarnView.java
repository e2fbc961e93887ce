/*
 * Contract through which InviteCodeCallback hands the loaded invite list to the invite screen.
 */
package com.ralravik.bitcar.user.ui.invite;

import com.ralravik.bitcar.user.base.BaseView;
import com.ralravik.bitcar.user.model.invitation.PagedList;

interface InviteAndEarnView extends BaseView {

  void showInviteCount(PagedList invites);
}
