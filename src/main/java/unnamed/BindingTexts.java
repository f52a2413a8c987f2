package unnamed;

/**
 * PopupTexts under the name that PopupKeyListener casts to; getHollywoodCopywrite's answer is read
 * into this class, so both names cast.
 */
public final class BindingTexts extends PopupTexts {
}
