/*
 * A home menu entry that carries an icon, a card colour, a title, a description, a notification
 * type byte and the Intent to launch. It also acts as a TriggerHost so it can react to events.
 * When a login event reaches onTrigger, it asks NotificationHelper for the icon that matches its
 * notification type and shows it in the ImageView attached through setNotificationImageView. Until
 * that view is attached, setImage does nothing, so attaching it before events arrive is what makes
 * the badge appear.
 */
package id.mit.ineom.m.android.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import api.json.NotificationHelper;

import app.callbacks3.TriggerHost;
import app.callbacks3.ViewContextCallbacks;

public class IneomMenuItem implements TriggerHost
{
	public Intent intent;
	public Drawable drawable;
	public byte notificationType;
	public String title;
	public String desc;
	
	private final Context context;
	/**
	 * Stays null until setKey is called; the constructor does not set it.
	 */
	private String key;
	public int colorCard;
	public ImageView notificationImage;
	
	public IneomMenuItem(Context context, Drawable drawable, int colorCard, String title, String desc, byte notificationType, Intent intent)
	{
		this.context = context;
		this.drawable = drawable;
		this.colorCard = colorCard;
		this.title = title;
		this.desc = desc;
		this.notificationType = notificationType;
		this.intent = intent;
	}

	public String getKey()
	{
		return key;
	}

	public String getTitle()
	{
		return title;
	}
	
	public void setKey(String key)
	{
		this.key = key;
	}

	@Override
	public Activity getActivity()
	{
		// No Activity is available from a menu item; getContext is the only context it supplies.
		return null;
	}

	@Override
	public Context getContext()
	{
		return context;
	}

	public ViewContextCallbacks getDialogCallback()
	{
		return null;
	}

	@Override
	public void onTrigger(byte eventType)
	{
		// Every other event type is ignored here, so the badge is refreshed only on login events.
		if (eventType == NotificationHelper.EventType.LOGIN_EVENT)
			setImage(NotificationHelper.getNotificationIcon(notificationType, context));
	}

	/**
	 * The variant that carries data does nothing for any event type.
	 */
	@Override
	public void onTrigger(byte eventType, Object data)
	{
	}

	public void setImage(Drawable drawable)
	{
		// Hides the badge first, so a null drawable leaves it hidden rather than showing an
		// earlier icon.
		if (notificationImage != null)
			notificationImage.setVisibility(View.GONE);
		
		if (drawable != null && notificationImage != null)
		{
			notificationImage.setImageDrawable(drawable);
			notificationImage.setVisibility(View.VISIBLE);
		}
	}
	
	public void setNotificationImageView(ImageView notificationImage)
	{
		this.notificationImage = notificationImage;
	}

	public int getColorCard() {
		return colorCard;
	}

	public void setColorCard(int colorCard) {
		this.colorCard = colorCard;
	}
}
