/*
 * Wraps a Giria and forwards text and name requests to it; two Agenda objects are equal exactly
 * when their wrapped Giria objects are equal.
 */
package br.ufsc.edugraf.telis.maquina;

import br.ufsc.edugraf.telis.maquina.palavras.Giria;

public class Agenda
{
	private Giria agenda;
	public Agenda(Giria giria)
	{
		this.agenda = giria;
	}
	public Giria comoGiria()
	{
		return agenda;
	}
	public String obterTexto()
	{
		return agenda.obterTexto();
	}
	public String obterNome()
	{
		return agenda.obterNome();
	}
	public boolean equals(Object obj)
	{
		if (! (obj instanceof Agenda))
			return false;
		return this.agenda.equals(((Agenda) obj).agenda);
	}
}
