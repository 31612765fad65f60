package androidx;

public interface bP {
   void f(String message, boolean fatal);

   void start();
}
