/*
 * Declares one operation that compiles a Giria, reporting failure through ExcecaoEmTelis.
 */
package br.ufsc.edugraf.telis.maquina;

import br.ufsc.edugraf.telis.maquina.palavras.Giria;

public interface Compilador
{
	public void compilarGiria(Giria giria) throws ExcecaoEmTelis;
}
