package androidx;

public class JobFactory {
   public Object first;
   public Object second;
}
