package br.ufsc.edugraf.telis.maquina;

/**
 * Runs an agenda in the caller's scope. EstimuloDoPonto records errors instead of throwing them.
 */
public interface IEstimuloDoPonto
{
	/**
	 * Executa a agenda associada a este estímulo.
	 */
	public void executar(Escopo escopoDeChamada) throws ExcecaoEmTelis;
}
