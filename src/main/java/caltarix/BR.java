package caltarix;

// The screens' name for the binding variable ids: the same numbers as BindingVariables
public final class BR {
	public static int _all = BindingVariables._all;
	public static int activity = BindingVariables.activity;
	public static int productsEmpty = BindingVariables.productsEmpty;
	public static int selectedProduct = BindingVariables.selectedProduct;
	public static int showFooterNote = BindingVariables.showFooterNote;
	public static int trialAvailable = BindingVariables.trialAvailable;
	public static int trialSelected = BindingVariables.trialSelected;
}
