package c.d.a.a.w;

/**
 * Declares no members of its own and behaves exactly as its superclass.
 */
public class d_2 extends c.d.a.a.n.e.a {

}
