package c.d.a.a.w;

/**
 * Declares no members of its own and behaves exactly as its superclass.
 */
public class e_2 extends c.d.a.a.n.b_2 {

}
