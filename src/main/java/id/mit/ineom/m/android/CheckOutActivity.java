package id.mit.ineom.m.android;

import app.base2.BaseActivity;

/**
 * The ticket check-out screen, opened by class (EATP tickets, asset hierarchy) with the ticket's
 * extras ("taskticketId", "siteId", "taskticketType", ...) for a result. Only the class is called
 * for so far.
 */
public class CheckOutActivity extends BaseActivity {
}
