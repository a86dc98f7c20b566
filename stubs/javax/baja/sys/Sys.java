// Stand-in for the Niagara framework's javax.baja API.
package javax.baja.sys;

public class Sys
{
  public static Type loadType( Class<?> cls ) { return new Type( cls.getSimpleName().substring( 1 ) ); }
}
