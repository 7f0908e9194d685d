package base;

/** Arguments a feature view is bound with (WhereToRegisterFeature.onBind); the screen reads none of them. */
public class ViewArgs {
}
