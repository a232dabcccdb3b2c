/*
 * Checked exception for Telis errors that carries either a message with an optional source object,
 * or a wrapped primary exception whose message it reuses.
 */
package br.ufsc.edugraf.telis.maquina;

public class ExcecaoEmTelis extends Exception
{
	public Object origemDaExcecao = null;
	public Exception excecaoPrimaria = null;

	public ExcecaoEmTelis(Object origem, Exception e)
	{
		super(e.getMessage());
		excecaoPrimaria = e;
	}

	public ExcecaoEmTelis(Object origemDaExcecao, String mensagem)
	{
		super(mensagem);
		this.origemDaExcecao = origemDaExcecao;
	}

	public ExcecaoEmTelis(String mensagem)
	{
		super(mensagem);
	}

}
