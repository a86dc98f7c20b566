// Stand-in for the Niagara framework's javax.baja API.
package javax.baja.nre.annotations;

public @interface NiagaraAction
{
  String name();
  int flags();
}
