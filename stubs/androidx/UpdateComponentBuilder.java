// Stand-in for the store library's component builder.
package androidx;

public final class UpdateComponentBuilder {
   public ContextModule module;


   public UpdateComponent build() {
      return new UpdateComponent(module);
   }
}
