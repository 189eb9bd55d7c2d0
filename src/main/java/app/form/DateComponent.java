package app.form;

/**
 * The maintenance form's date field. In the build only FormRuleEngine reaches it, to tell it apart
 * when applying read-only and required rules; the screens that build it (ComponentUtil,
 * FormCheckFragment) are still pending, and its view and constructor come with them.
 */
public abstract class DateComponent extends FormComponent {
}
