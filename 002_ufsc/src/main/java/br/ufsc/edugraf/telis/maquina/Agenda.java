package br.ufsc.edugraf.telis.maquina;

/**
 * Wraps a Giria. Name, text and equality all delegate to it.
 */
public class Agenda
{
	private br.ufsc.edugraf.telis.maquina.palavras.Giria agenda;
	public Agenda(br.ufsc.edugraf.telis.maquina.palavras.Giria giria)
	{
		this.agenda = giria;
	}
	public br.ufsc.edugraf.telis.maquina.palavras.Giria comoGiria()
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
		// Two agendas are equal only when their wrapped Giria objects are equal.
		return this.agenda.equals(((Agenda) obj).agenda);
	}
}
