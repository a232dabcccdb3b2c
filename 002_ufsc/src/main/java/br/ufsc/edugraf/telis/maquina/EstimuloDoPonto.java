package br.ufsc.edugraf.telis.maquina;

import br.ufsc.edugraf.telis.maquina.executor.TerminarExecucao;
import br.ufsc.edugraf.telis.maquina.palavras.Lista;
import br.ufsc.edugraf.telis.maquina.palavras.Palavra;
import br.ufsc.edugraf.telis.util.concorrencia.NotificadorDeTermino;

/**
 * Essa classe é usada para executar uma agenda, dada pelo nome, no contexto
 * de um ator, com uma pilha de parâmetros própria, guardando o valor deixado
 * no topo da pilha.
 */
public class EstimuloDoPonto implements IEstimuloDoPonto
{
	private final String nomeDaAgenda;
	private Palavra retorno;
	private final NotificadorDeTermino notificadorDeTermino;
	private final Pilha pilhaDeParametros;
	private Exception excecaoOcorridaDuranteExecução = null;


	public EstimuloDoPonto(
		String nomeDaAgenda,
		Pilha pilhaDeParametros,
		NotificadorDeTermino notificadorDeTermino)
		throws ExcecaoEmTelis
	{
		this.nomeDaAgenda = nomeDaAgenda;
		this.pilhaDeParametros = pilhaDeParametros;
		this.notificadorDeTermino = notificadorDeTermino;
	}

	/**
	 * Executa a agenda associada a este estímulo, usando o executor do escopo
	 * de chamada.
	 */
	public void executar(Escopo escopoDeChamada) throws ExcecaoEmTelis
	{

		// These steps run outside the try. An exception here propagates and the notifier is never
		// informed.
		Lista agenda = escopoDeChamada.ator.obterAgenda(nomeDaAgenda);
		// The agenda runs on its own stack built from the parameters, in a child scope of the
		// caller marked dentroDeTentar.
		Pilha pilhaDoPonto =
			new PilhaDoPonto(pilhaDeParametros);
		Escopo escopoDoPonto = new Escopo(escopoDeChamada);
		escopoDoPonto.fixarPilha(pilhaDoPonto);
		escopoDoPonto.dentroDeTentar = true;
		
		try
		{
			// TerminarExecucao counts as success. Other exceptions are stored rather than thrown,
			// and are read through ocorreuExceçãoDuranteExecução.
			escopoDeChamada.executor.executarLista(agenda, escopoDoPonto);
		}
		catch(TerminarExecucao e)
		{
			// A solicitação de término de uma execução deve ser encarada como uma execução bem sucedida.
		}
		catch (Exception e)
		{
			// Armazena a exceção:
			excecaoOcorridaDuranteExecução = e;
		}
		finally
		{
			// Runs on every outcome, so the return value is captured and waiters are notified even
			// after an exception.
			guardarRetorno(escopoDeChamada.ator, pilhaDoPonto);

			notificadorDeTermino.informarQueConcluiu();
		}
	}

	/**
	 * Obtém a palavra retorno do estímulo do ponto. Depois de executado o
	 * estímulo, é colocado na palavra retorno o valor contido no topo da pilha
	 * do ponto.
	 */
	public Palavra obterRetorno()
	{
		return retorno;
	}

	/**
	 * Guarda , em uma variável, o valor de retorno gerado pela execução da
	 * agenda associada ao estímulo do ponto.
	 */
	private void guardarRetorno(Ator ator, Pilha pilhaEstimuloDoPonto)
	{
		try
		{
			// An empty stack, a failing pop or a null top leaves retorno unchanged, which is null
			// if it was never set.
			Palavra top = pilhaEstimuloDoPonto.popPalavra();
			if (top != null)
			{
				retorno = top;
			}
		}
		// Ignora a exceção.
		catch (Exception e)
		{
		}
	}

	/**
	 * Obtém a exceção ocorrida durante execução.
	 */
	public Exception obterExceçãoOcorridaDuranteExecução() {
		return excecaoOcorridaDuranteExecução;
	}

	/**
	 * Informa se a execução do estímulo gerou exceção.
	 */
	public boolean ocorreuExceçãoDuranteExecução() {
		return excecaoOcorridaDuranteExecução != null;
	}
}
