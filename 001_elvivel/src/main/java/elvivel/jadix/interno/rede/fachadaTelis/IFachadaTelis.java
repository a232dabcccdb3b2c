/*
 * The facade DisseminadorDeEventos depends on; FachadaTelis implements it against the Telis
 * central, and tests replace it with a mock.
 */
package elvivel.jadix.interno.rede.fachadaTelis;

import br.ufsc.edugraf.telis.maquina.estimulos.Estimulo;

interface IFachadaTelis
{
	public void dizer(Estimulo estimulo);

	public void adicionarTratadorDeRede(Estimulo mascara);
	
	public void fechar();
}
