package unnamed;

/**
 * The library parts that R8 had merged into RatingSelector, split out when it was cut down to the
 * profile edit screen's rating buttons: the two mode 2 constructors and toState (a shape model's
 * builder: corner treatments and sizes, edge treatments, on DefaultCorner, FixedSize and DrawableState,
 * which no file holds). Nothing in the app constructs them: not built, kept as they stood (fragments).
 */
final class RatingSelectorLibrary {
   /**
    * Fills every slot with non-view objects. The fields are typed Object so the same slots can
    * hold either these objects, which toState casts, or the views that applyRate casts.
    */
   public RatingSelector() {
      this.mode = 2;
      this.button0 = new DefaultCorner();
      this.button1 = new DefaultCorner();
      this.button2 = new DefaultCorner();
      this.button3 = new DefaultCorner();
      this.rateIcon0 = new FixedSize(0.0F);
      this.rateIcon1 = new FixedSize(0.0F);
      this.rateIcon2 = new FixedSize(0.0F);
      this.rateIcon3 = new FixedSize(0.0F);
      this.divider0 = new MultiFactory(0);
      this.divider1 = new MultiFactory(0);
      this.divider2 = new MultiFactory(0);
      this.owner = new MultiFactory(0);
   }

   /**
    * Leaves every slot and the owner null. applyRate then fails on the first fragment access, and
    * the catch only logs that failure.
    */
   public RatingSelector(boolean flag) {
      this.mode = 2;
   }

   /**
    * Copies the twelve slots into fields a to l. Each cast needs the slot to hold that exact type,
    * otherwise it throws ClassCastException. Null slots pass through as null.
    */
   public DrawableState toState() {
      DrawableState state = new DrawableState(0);
      state.a = (ClientFactory)this.button0;
      state.b = (ClientFactory)this.button1;
      state.c = (ClientFactory)this.button2;
      state.d = (ClientFactory)this.button3;
      state.e = (ImageRef)this.rateIcon0;
      state.f = (ImageRef)this.rateIcon1;
      state.g = (ImageRef)this.rateIcon2;
      state.h = (ImageRef) this.rateIcon3;
      state.i = (MultiFactory)this.divider0;
      state.j = (MultiFactory)this.divider1;
      state.k = (MultiFactory)this.divider2;
      state.l = (MultiFactory)this.owner;
      return state;
   }
}
